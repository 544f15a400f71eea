/*
 * Returns the WizardScreenModel list directly, without suspending or observing.
 */
package app.gateway;

public interface FeatureRepository {

    public abstract java.util.List<wizard.WizardScreenModel> getFeatures() ;
}
