/*
 * Declares the app_set_id feature and exposes it as the only entry in a feature array.
 */
package app.velvotor;

import app.feature.ApiFeature;

public abstract class VelvoTorKeys {

    public static final ApiFeature APP_SET_ID = new ApiFeature("app_set_id");

    public static final ApiFeature[] FEATURES = {APP_SET_ID};
}
