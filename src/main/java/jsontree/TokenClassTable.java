// Stand-in for kotlinx-serialization's CharMappings (a shrunk name): the JSON lexer's character-to-token-class table.
package jsontree;

import kotlinx.serialization.json.internal.CharMappings;

public final class TokenClassTable {
    public static final byte[] CHAR_TO_TOKEN_CLASS = CharMappings.CHAR_TO_TOKEN;

    private TokenClassTable() {
    }
}
