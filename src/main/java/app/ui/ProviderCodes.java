/*
 * Provider codes in a fixed order, the same two as OrderActionPolicy.supportedProviders.
 */
package app.ui;

import java.util.List;
import lib.collections.ArrayUtils;

public abstract class ProviderCodes {
    public static final List providers = ArrayUtils.listOf(new String[]{"KOREA", "WOORI"});
}
