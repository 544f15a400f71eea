/*
 * Tracks seven device constraints, battery, storage and network, through one controller each, all
 * built from the application context. replaceWorkSpecs detaches this tracker from every
 * controller, hands each the new work specs, then attaches it again; isUnconstrained asks whether
 * any controller currently holds a given work back; reset clears each controller's tracked ids.
 * All three run under one lock, so they never interleave.
 */
package work.constraints;

import android.content.Context;

import controllers.BatteryChargingController;
import controllers.BatteryNotLowController;
import controllers.ConstraintController;
import controllers.NetworkConnectedController;
import controllers.NetworkMeteredController;
import controllers.NetworkNotRoamingController;
import controllers.NetworkUnmeteredController;
import controllers.StorageNotLowController;

import model.WorkSpec;

import logging.Logger;

import taskexecutor.TaskExecutor;

public class WorkConstraintsTracker implements ConstraintController.OnConstraintUpdatedCallback {

	/**
	 * Tag for the debug line written when work is found constrained.
	 */
	public static final String TAG = Logger.tagWithPrefix("WorkConstraintsTracker");

	public final ConstraintsListener listener;

	public final ConstraintController<?>[] controllers;

	/**
	 * Guards every read and write of the controllers' fields in the methods below.
	 */
	public final Object lock = new Object();

	public WorkConstraintsTracker(Context context, TaskExecutor taskExecutor, ConstraintsListener listener) {
		// Controllers get the application context, not the caller's.
		context = context.getApplicationContext();
		this.listener = listener;
		this.controllers = new ConstraintController<?>[]{
			new BatteryChargingController(context, taskExecutor),
			new BatteryNotLowController(context, taskExecutor),
			new StorageNotLowController(context, taskExecutor),
			new NetworkConnectedController(context, taskExecutor),
			new NetworkUnmeteredController(context, taskExecutor),
			new NetworkNotRoamingController(context, taskExecutor),
			new NetworkMeteredController(context, taskExecutor)};
	}

	public boolean isUnconstrained(String workSpecId) {
		synchronized (lock) {
			// Raw type so currentValue, typed Object, can be passed to isConstrained; with a
			// wildcard type that call would not compile.
			for (ConstraintController controller : controllers) {
				// the work is held back when the controller's current value is constrained and it tracks this work
				Object currentValue = controller.currentValue;
				// A null value means the controller has no reading yet and holds nothing back;
				// e.g. a constrained network value blocks id "a" only if that controller tracks
				// "a".
				if (currentValue != null
						&& controller.isConstrained(currentValue)
						&& controller.matchingWorkSpecIds.contains(workSpecId)) {
					Logger.get().debug(
						TAG,
						String.format(
							"Work %s constrained by %s",
							workSpecId,
							controller.getClass().getSimpleName()));
					// Returns at the first blocking controller, so only that one is logged.
					return false;
				}
			}
			// Also true when no controller tracks the id or none has a value.
			return true;
		}
	}

	public void replaceWorkSpecs(Iterable<WorkSpec> workSpecs) {
		synchronized (lock) {
			// Detaching first means no controller points at this tracker while its specs change;
			// updateCallback is told of each swap with the value held then.
			for (ConstraintController controller : controllers) {
				if (controller.callback != null) {
					controller.callback = null;
					controller.updateCallback(null, controller.currentValue);
				}
			}
			for (ConstraintController<?> controller : controllers) {
				controller.replace(workSpecs);
			}
			// Reattaches only where the callback differs, so controllers already pointing here are
			// left alone.
			for (ConstraintController controller : controllers) {
				if (controller.callback != this) {
					controller.callback = this;
					controller.updateCallback(this, controller.currentValue);
				}
			}
		}
	}

	public void reset() {
		synchronized (lock) {
			for (ConstraintController controller : controllers) {
				// Controllers with no tracked ids are skipped, so removeListener runs only for
				// ones that tracked work; their callback stays set, and a later replaceWorkSpecs
				// detaches it first.
				if (!controller.matchingWorkSpecIds.isEmpty()) {
					controller.matchingWorkSpecIds.clear();
					controller.tracker.removeListener(controller);
				}
			}
		}
	}

}
