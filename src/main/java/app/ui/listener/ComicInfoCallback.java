package app.ui.listener;

/**
 * Called with the card info once it has loaded.
 */
public interface ComicInfoCallback {
    void onComicInfoLoaded(D2.m_2 cardInfo);
}
