package app.logout;

/**
 * One entry of the profile menu: its id, title and icon resources.
 */
public final class TitleViewModel {
    public final int id;
    public final int titleRes;
    public final int imageRes;

    public TitleViewModel(int id, int titleRes, int imageRes) {
        this.id = id;
        this.titleRes = titleRes;
        this.imageRes = imageRes;
    }
}
