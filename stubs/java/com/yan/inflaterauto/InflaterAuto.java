// Stand-in for the InflaterAuto library (com.yan.inflaterauto): not served by any registry; only the members this app calls.
package com.yan.inflaterauto;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.xmlpull.v1.XmlPullParser;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds the design size and the tag conversion map. wrap(Context) gives a context whose
 * LayoutInflater inflates the mapped class in place of each mapped tag; the configuration is read
 * at inflation time, so a context wrapped before init() picks it up once init() has run, and
 * inflates normally until then.
 */
public class InflaterAuto {
    private static volatile InflaterAuto instance;

    private final float designWidth;
    private final float designHeight;
    private final AutoBaseOn baseOn;
    private final Map<String, String> convertMap;

    private InflaterAuto(Builder builder) {
        designWidth = builder.width;
        designHeight = builder.height;
        baseOn = builder.baseOn == null ? AutoBaseOn.Horizontal : builder.baseOn;
        HashMap<String, String> map = builder.convert == null ? null : builder.convert.getConvertMap();
        convertMap = map == null ? Collections.<String, String>emptyMap() : new HashMap<>(map);
    }

    public static void init(InflaterAuto inflaterAuto) {
        instance = inflaterAuto;
    }

    static InflaterAuto getInstance() {
        return instance;
    }

    float getDesignWidth() {
        return designWidth;
    }

    float getDesignHeight() {
        return designHeight;
    }

    AutoBaseOn getBaseOn() {
        return baseOn;
    }

    public static ContextWrapper wrap(Context base) {
        return new AutoContextWrapper(base);
    }

    private static String convert(String name) {
        InflaterAuto config = instance;
        return config == null ? null : config.convertMap.get(name);
    }

    public static class Builder {
        private float width;
        private float height;
        private AutoBaseOn baseOn;
        private AutoConvert convert;

        public Builder width(float width) {
            this.width = width;
            return this;
        }

        public Builder height(float height) {
            this.height = height;
            return this;
        }

        public Builder baseOnDirection(AutoBaseOn baseOn) {
            this.baseOn = baseOn;
            return this;
        }

        public Builder inflaterConvert(AutoConvert convert) {
            this.convert = convert;
            return this;
        }

        public InflaterAuto build() {
            return new InflaterAuto(this);
        }
    }

    /** Hands out (and keeps) one converting inflater built on the base context's inflater. */
    private static class AutoContextWrapper extends ContextWrapper {
        private LayoutInflater inflater;

        AutoContextWrapper(Context base) {
            super(base);
        }

        @Override
        public Object getSystemService(String name) {
            if (LAYOUT_INFLATER_SERVICE.equals(name)) {
                if (inflater == null) {
                    inflater = new AutoLayoutInflater(LayoutInflater.from(getBaseContext()), this);
                }
                return inflater;
            }
            return super.getSystemService(name);
        }
    }

    /**
     * Converts mapped tags through a Factory2 placed in front of whatever factory is set (for
     * example AppCompat's). If nobody has set a factory by the first inflate, one is set then; a
     * factory set on this inflater later becomes its delegate.
     */
    private static class AutoLayoutInflater extends LayoutInflater {
        private static final String[] PREFIXES = {"android.widget.", "android.webkit.", "android.app."};

        private ConvertFactory lazyFactory;

        AutoLayoutInflater(LayoutInflater original, Context newContext) {
            super(original, newContext);
        }

        @Override
        public LayoutInflater cloneInContext(Context newContext) {
            return new AutoLayoutInflater(this, newContext);
        }

        @Override
        public void setFactory(Factory factory) {
            installFactory(factory);
        }

        @Override
        public void setFactory2(Factory2 factory) {
            installFactory(factory);
        }

        private void installFactory(Factory factory) {
            if (lazyFactory != null) {
                lazyFactory.delegate = ConvertFactory.unwrap(factory);
                lazyFactory = null;
                return;
            }
            super.setFactory2(new ConvertFactory(factory));
        }

        @Override
        public View inflate(XmlPullParser parser, ViewGroup root, boolean attachToRoot) {
            if (getFactory() == null) {
                lazyFactory = new ConvertFactory(null);
                super.setFactory2(lazyFactory);
            }
            return super.inflate(parser, root, attachToRoot);
        }

        /** Bare tag names: the same package search the platform's own inflater does. */
        @Override
        protected View onCreateView(String name, AttributeSet attrs) throws ClassNotFoundException {
            for (String prefix : PREFIXES) {
                try {
                    View view = createView(name, prefix, attrs);
                    if (view != null) {
                        return view;
                    }
                } catch (ClassNotFoundException ignored) {
                    // try the next package
                }
            }
            return super.onCreateView(name, attrs);
        }
    }

    private static class ConvertFactory implements LayoutInflater.Factory2 {
        private static final Map<String, Constructor<? extends View>> CONSTRUCTORS = new HashMap<>();

        LayoutInflater.Factory delegate;

        ConvertFactory(LayoutInflater.Factory delegate) {
            this.delegate = unwrap(delegate);
        }

        static LayoutInflater.Factory unwrap(LayoutInflater.Factory factory) {
            return factory instanceof ConvertFactory ? ((ConvertFactory) factory).delegate : factory;
        }

        @Override
        public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
            String converted = convert(name);
            String tag = converted != null ? converted : name;
            View view = null;
            if (delegate instanceof LayoutInflater.Factory2) {
                view = ((LayoutInflater.Factory2) delegate).onCreateView(parent, tag, context, attrs);
            } else if (delegate != null) {
                view = delegate.onCreateView(tag, context, attrs);
            }
            if (view == null && converted != null) {
                view = create(converted, context, attrs);
            }
            return view;
        }

        @Override
        public View onCreateView(String name, Context context, AttributeSet attrs) {
            return onCreateView(null, name, context, attrs);
        }

        private static View create(String className, Context context, AttributeSet attrs) {
            try {
                Constructor<? extends View> constructor;
                synchronized (CONSTRUCTORS) {
                    constructor = CONSTRUCTORS.get(className);
                    if (constructor == null) {
                        constructor = Class.forName(className, false, context.getClassLoader())
                                .asSubclass(View.class)
                                .getConstructor(Context.class, AttributeSet.class);
                        constructor.setAccessible(true);
                        CONSTRUCTORS.put(className, constructor);
                    }
                }
                return constructor.newInstance(context, attrs);
            } catch (InvocationTargetException e) {
                InflateException ie = new InflateException("InflaterAuto: error inflating " + className);
                ie.initCause(e.getCause());
                throw ie;
            } catch (ReflectiveOperationException | ClassCastException e) {
                InflateException ie = new InflateException("InflaterAuto: cannot inflate " + className);
                ie.initCause(e);
                throw ie;
            }
        }
    }
}
