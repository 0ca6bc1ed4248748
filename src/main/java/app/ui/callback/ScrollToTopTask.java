package app.ui.callback;

/**
 * Scrolls the listener fragment's cf_view when run.
 */
public final class ScrollToTopTask implements Runnable {

    public final GameHotListener host;

    public ScrollToTopTask(GameHotListener host) {
        this.host = host;
    }

    @Override
    public void run() {
        // Scroll the list to the third item.
        host.fragment.cf_view.scrollToPosition(2);
    }
}
