package unnamed;

/** An account owner on the device, as an owners query lists them. */
public final class Owner {
    public final String id;
    public final String displayName;
    public final String givenName;
    public final String familyName;
    public final String email;
    public final String photoUrl;

    public Owner(String id, String displayName, String givenName, String familyName, String email,
            String photoUrl) {
        this.id = id;
        this.displayName = displayName;
        this.givenName = givenName;
        this.familyName = familyName;
        this.email = email;
        this.photoUrl = photoUrl;
    }
}
