// Stands in for Chromium's support-library boundary interface (shipped with androidx.webkit, which
// Maven Central does not serve): a web message's payload (type 0 a string, 1 an array buffer).
package org.chromium.support_lib_boundary;

public interface WebMessagePayloadBoundaryInterface extends FeatureFlagHolderBoundaryInterface {
    int getType();

    String getAsString();

    byte[] getAsArrayBuffer();
}
