/*
 * Contract for adding plugins and looking one up by its class.
 */
package unnamed;

public interface PluginRegistry {
    void add(Plugin plugin);
    Plugin get(Class<? extends Plugin> cls);
}
