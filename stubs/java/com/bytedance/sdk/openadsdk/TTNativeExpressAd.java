/*
 * Stand-in for a loaded Pangle express ad; nothing here shows one.
 */
package com.bytedance.sdk.openadsdk;

public class TTNativeExpressAd {
}
