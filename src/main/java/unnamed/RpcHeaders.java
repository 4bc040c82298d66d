package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The headers or trailers of a remote call: values by key, in the order they were put. */
public final class RpcHeaders {
    public final Map<String, List<String>> values = new LinkedHashMap<>();

    public void put(String key, String value) {
        List<String> list = values.get(key);
        if (list == null) {
            list = new ArrayList<>();
            values.put(key, list);
        }
        list.add(value);
    }
}
