package localserver;

/**
 * The server's paths, one class per area of the app. Each area registers its YdnApi paths with
 * LocalServer.on(..) in register(); LocalServer.data() is loaded by then. To add an area, write
 * a class implementing Areas.Area in this folder and add it to ALL.
 */
public final class Areas {

    public interface Area {
        void register();
    }

    static final Area[] ALL = {
            new StartArea(),
            new HomeArea(),
            new StoreArea(),
            new MineArea(),
            new BrowseArea(),
            new SearchArea(),
            new LoginArea(),
            new OrderArea(),
            new RentArea(),
            new PayArea(),
            new ProfileArea(),
            new PlayArea(),
            new StreamArea(),
            new MessageArea(),
            new CircleArea(),
            new LightPlayArea(),
            new AppStoreArea(),
    };
}
