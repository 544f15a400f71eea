package map;

/**
 * The case numbers the map observers switch on for MapViewModel's enums (as R8 writes a `when` on
 * an enum): 0 for any constant not listed.
 */
public final class ProfileButtonStateMapping {
    // Warning shown over the map: 1 forbidden zone, 2 out of service zone, 3 unpaid penalty, 4 no
    // payment card.
    public static final int[] $SwitchMap$map$MapViewModel$BlockReason = new int[MapViewModel.RideWarning.values().length];
    // Rides sheet: 1 collapsed, 2 expanded.
    public static final int[] $SwitchMap$map$MapViewModel$SheetState = new int[MapViewModel.SheetState.values().length];
    // Profile button of the rides pager: 1 without rides, 2 with rides.
    public static final int[] $SwitchMap$map$MapViewModel$PromptState = new int[MapViewModel.ShowState.values().length];

    static {
        $SwitchMap$map$MapViewModel$BlockReason[MapViewModel.RideWarning.PARKING_FORBIDDEN.ordinal()] = 1;
        $SwitchMap$map$MapViewModel$BlockReason[MapViewModel.RideWarning.OUT_OF_PARKING_ZONE.ordinal()] = 2;
        $SwitchMap$map$MapViewModel$BlockReason[MapViewModel.RideWarning.UNPAID_PENALTY.ordinal()] = 3;
        $SwitchMap$map$MapViewModel$BlockReason[MapViewModel.RideWarning.PAYMENT_METHODS_NOT_ATTACHED.ordinal()] = 4;
        $SwitchMap$map$MapViewModel$SheetState[MapViewModel.SheetState.COLLAPSED.ordinal()] = 1;
        $SwitchMap$map$MapViewModel$SheetState[MapViewModel.SheetState.EXPANDED.ordinal()] = 2;
        $SwitchMap$map$MapViewModel$PromptState[MapViewModel.ShowState.NOT_SHOWED.ordinal()] = 1;
        $SwitchMap$map$MapViewModel$PromptState[MapViewModel.ShowState.SHOWED.ordinal()] = 2;
    }
}
