package unnamed;

final class EmptyCallback extends LambdaBase implements NoArgFunction<UnitValue>
{
    public static final EmptyCallback INSTANCE;

    static {
        INSTANCE = new EmptyCallback();
    }

    public EmptyCallback() {
        super(0);
    }
}
