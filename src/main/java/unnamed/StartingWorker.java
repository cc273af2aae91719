package unnamed;

public class StartingWorker extends BaseService {

    public StartingWorker(RequestHost host) {
        super(host);
    }

    @Override
    public void start() {
        begin();
    }
}
