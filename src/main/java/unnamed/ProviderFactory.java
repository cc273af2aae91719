/*
 * Processor factory that returns a new DefaultProcessor bound to the given host on each call.
 */
package unnamed;

public class ProviderFactory implements Processors.ProcessorFactory {

    @Override
    public Processor create(RequestHost host) {
        return new DefaultProcessor(host);
    }
}
