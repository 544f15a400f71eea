package location

/**
 * The onboarding wizard's steps. WizardStepsMapper picks each step's screen by ordinal, so the
 * order of the constants is that of its cases.
 */
enum class SavedLocation {
    Camera,
    StartRide,
    FinishRide,
    Movement,
    Notifications,
    Safety,
    Geo,
    Finish
}
