package unnamed;

import java.util.ArrayList;

/** The shared empty, unmodifiable list a repeated field starts with. */
public final class EmptyProtoList<E> extends ProtoList<E> {
    public static final EmptyProtoList<Object> EMPTY_LIST = new EmptyProtoList<>();

    private EmptyProtoList() {
        super(new ArrayList<>(0));
        makeImmutable();
    }
}
