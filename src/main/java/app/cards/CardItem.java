package app.cards;

/** A live-feed card on the home screen, as its item bindings read it. */
public final class CardItem {
    public final Long id;
    public final String title;
    public final String iconDescription;

    public CardItem(Long id, String title, String iconDescription) {
        this.id = id;
        this.title = title;
        this.iconDescription = iconDescription;
    }
}
