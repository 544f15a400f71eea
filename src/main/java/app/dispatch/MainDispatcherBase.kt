/*
 * Abstract base that extends l1_2 and implements h0_2, which LooperDispatcher conforms to.
 */
package app.dispatch

import app.coroutines.h0_2
import app.coroutines.l1_2

internal abstract class MainDispatcherBase : l1_2(), h0_2
