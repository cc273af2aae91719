/*
 * Data binding mapper for a single layout. It turns the empty-footer layout id, together with its
 * root tag, into a FooterBinding. For everything else it answers null or 0, including multi-root
 * layouts and BR id lookups.
 */
package me.goldze.mvvmhabit;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvenix.gxzg.R;

import unnamed.FooterBinding;

/**
 * Maps the layouts of the mvvmhabit part (the list footer) to their bindings.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final String FOOTER_TAG = "layout/layout_empty_footer_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Both the id and the tag must match; a view inflated without the binding tag gives null
        // rather than a binding.
        if (layoutId == R.layout.layout_empty_footer && FOOTER_TAG.equals(view.getTag())) {
            return new FooterBinding(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return FOOTER_TAG.equals(tag) ? R.layout.layout_empty_footer : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
