// Stand-in for kotlinx-coroutines' internal Symbol (a shrunk name): a named marker object, compared by identity.
package symbols;

public final class Token {
    public final String symbol;

    public Token(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
