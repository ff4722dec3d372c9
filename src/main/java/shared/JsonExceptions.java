// Stand-in for kotlinx-serialization's JsonExceptionsKt (a shrunk name): builds the JSON decoding exception.
package shared;

import kotlinx.serialization.json.internal.JsonExceptionsKt;

public final class JsonExceptions {
    private JsonExceptions() {
    }

    public static RuntimeException decodingException(int offset, String message) {
        return JsonExceptionsKt.JsonDecodingException(offset, message);
    }

    public static RuntimeException decodingExceptionWithInput(int offset, String message, String input) {
        return JsonExceptionsKt.JsonDecodingException(offset, message, input);
    }
}
