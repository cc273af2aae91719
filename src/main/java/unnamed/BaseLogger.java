/*
 * Base for loggers that drops a message unless the logger is enabled and LevelFilter accepts the
 * message level against the logger's own level; only then does the subclass's write run. Level and
 * enabled are volatile so a change made on one thread is seen by log on another.
 */
package unnamed;

public abstract class BaseLogger{

    /**
     * 日志级别
     */
    private volatile int level;

    /**
     * 启用开关
     */
    private volatile boolean enabled;

    private LogFormatter formatter;

    public BaseLogger() {
        this(TracerConfig.DEFAULT_TRACE_LEVEL, true, LogFormatter.DEFAULT);
    }

    public BaseLogger(int level, boolean enabled, LogFormatter formatter) {
        setLevel(level);
        setEnabled(enabled);
        setFormatter(formatter);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public LogFormatter getFormatter() {
        return formatter;
    }

    public void log(
            int level,
            Thread thread,
            long timestamp,
            String tracerName,
            String content,
            Throwable error) {

        // this.level is the logger's threshold and the parameter level is the message's; the
        // filter receives them in that order.
        if (isEnabled() && LevelFilter.INSTANCE.shouldLog(this.level, level))
            write(level, thread, timestamp, tracerName, content, error);
    }

    protected abstract void write(
            int level,
            Thread thread,
            long timestamp,
            String tracerName,
            String content,
            Throwable error);

    public void setLevel(int level) {
        this.level = level;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setFormatter(LogFormatter formatter) {
        this.formatter = formatter;
    }
}
