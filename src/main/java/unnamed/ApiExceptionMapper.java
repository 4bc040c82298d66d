package unnamed;

/**
 * The default mapper from a failed API call's Status to the exception its task fails with.
 */
public final class ApiExceptionMapper {
    public ApiExceptionMapper() {}
}
