package ads.bridge;

/** The error type a ResultConsumer is declared with. */
public class ResultError {
}
