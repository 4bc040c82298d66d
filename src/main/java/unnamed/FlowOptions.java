package unnamed;

/**
 * How a payments flow is shown. Each flow intent carries these as extras; a popover value left
 * unset is not sent, so the flow uses its own default.
 */
public final class FlowOptions {
    /** 1 production, 0 sandbox, 3 test. */
    public int environment = 1;
    /** 1 light, 2 dark, 3 as the system. */
    public int themeMode = 1;
    public Double popoverInitialHeightFraction;
    public Double popoverAutoDismissThresholdFraction;
    /** 1 hides the popover until its content has loaded, 0 shows a spinner inside it. */
    public Integer popoverLoadingStyle;
}
