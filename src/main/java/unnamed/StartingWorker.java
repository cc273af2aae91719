package unnamed;

public class StartingWorker extends BaseService {

    public StartingWorker(RequestHost h) {
        super(h);
    }

    @Override
    public void start() {
        begin();
    }
}
