package unnamed;

/** Makes the sampling strategy the parameters describe. */
public interface StrategyFactory {
    Object create(SamplingParams params);
}
