package unnamed;

/** What the prompt is told of the request: the account, when it was triggered, the API key. */
public final class PromptParams {
  public String accountName;
  public long triggerTimeMillis;
  public String apiKey;
}
