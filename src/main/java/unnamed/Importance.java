package unnamed;

/** Notification channel importance as a ThreadMember stores it: numbers 0 (unknown) to 6 (high). */
final class Importance {
    private Importance() {
    }

    /** The kind of a stored importance number: the number plus one, or 0 if it is not one. */
    static int forKind(int number) {
        return number >= 0 && number <= 6 ? number + 1 : 0;
    }
}
