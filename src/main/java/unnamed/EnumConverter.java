/*
 * Converts an Integer to an enum constant, with the target enum chosen by the id given at
 * construction. Id 0 selects RegistrationReason, 1 FetchReason, 2 OwnerUserType and 3 ItemKind;
 * any other id selects ItemState. A number with no matching constant maps to that enum's
 * unspecified, unknown or unrecognized constant instead of null.
 */
package unnamed;

/** Generic converter for conversion involving enums. */
public final class EnumConverter implements Transformer {

  private final int id;

  @Override
  public final Object apply(Object number) {
    // Any id outside 0 to 3, negative ones included, reaches the ItemState default branch.
    switch (id) {
      case 0:
        RegistrationReason result =
            RegistrationReason.forNumber((Integer) number);
        return result == null ? RegistrationReason.REGISTRATION_REASON_UNSPECIFIED : result;
      case 1:
        FetchReason result2 = FetchReason.forNumber((Integer) number);
        return result2 == null ? FetchReason.FETCH_REASON_UNSPECIFIED : result2;
      case 2:
        OwnerUserType result3 = OwnerUserType.forNumber((Integer) number);
        return result3 == null ? OwnerUserType.OWNER_USER_TYPE_UNKNOWN : result3;
      case 3:
        ItemKind result4 = ItemKind.forNumber((Integer) number);
        return result4 == null ? ItemKind.UNRECOGNIZED : result4;
      default:
        ItemState result5 = ItemState.forNumber((Integer) number);
        return result5 == null ? ItemState.UNRECOGNIZED : result5;
    }
  }

  public EnumConverter(int id) {
    this.id = id;
  }
}
