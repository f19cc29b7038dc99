/*
 * Fetches the spans a mock tracer has finished for one service name and returns them as a typed
 * Span array. getFinishedSpans turns the Ballerina string into a Java handle and calls
 * externGetFinishedSpans, which unwraps it, asks MockTracerUtils for the spans and checks the
 * result is json. getFinishedSpans then clones that json into Span[], and panics with a
 * descriptive error if the clone fails. Both methods are resumable state machines sharing the
 * strand: on a yield each pushes its locals onto strand.frames, callee first, and on re-entry each
 * pops its own frame and jumps back to the saved state.
 */
package ballerina.observe$0046mockextension._1;

import ballerina.jballerina$0046java._0.ballerina_values_to_Java;
import ballerina.lang$0046value._0.value;
import ballerina.observe$0046mockextension._1.constants.$_string_constants;

import io.ballerina.runtime.api.PredefinedTypes;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.api.values.BMapInitialValueEntry;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.ErrorUtils;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BArrayType;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.HandleValue;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.runtime.internal.values.TypedescValue;
import io.ballerina.runtime.internal.values.TypedescValueImpl;

import org.ballerinalang.observe.mockextension.MockTracerUtils;

public class tracing {

    /**
     * Returns the finished spans converted to Span[]. Returns null after saving a frame when a
     * callee yields, which is why callers look at strand.isYielded() rather than at the result.
     */
    public static ArrayValue getFinishedSpans(Strand strand, BString serviceName, boolean sync) {

        // Cancellation is checked before any frame is popped, so a cancelled strand keeps its
        // saved frames untouched.
        if (strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }
        // Every local starts as null or zero so the frame save below can copy all of them
        // whichever state was reached.
        HandleValue $_param_java_lang_string_var0_$ = null;
        Object $_ret_jobject_var_$ = null;
        Object $_ret_var_$ = null;
        Object $_ret_var0_$ = null;
        TypedescValue spanArrayType = null;
        Object $_ret_var1_$ = null;
        int $_catch_var0_$ = 0;
        ErrorValue $_panic_err$ = null;
        BString $_interim_err1_$ = null;
        BString errorMessage = null;
        BString $_interim_err_$ = null;
        ErrorValue $_interim_err2_$ = null;
        Object errorDetailMap = null;
        Object $_errDetail_var_$ = null;
        ArrayValue $_ret_io_ballerina_runtime_api_values_arrayvalue_var2_$ = null;
        int state = 0;
        // Restore the locals of a strand that yielded earlier
        if (strand.resumeIndex > 0) {
            // Frames form a stack: this method pushed its frame after its callee did, so it pops
            // first and leaves the callee's frame on top for the callee's own resume.
            getFinishedSpansFrame currentFrame = (getFinishedSpansFrame) strand.frames[--strand.resumeIndex];
            $_ret_io_ballerina_runtime_api_values_arrayvalue_var2_$ = currentFrame._0;
            serviceName = currentFrame._1;
            sync = currentFrame._syn0;
            $_param_java_lang_string_var0_$ = currentFrame._2;
            $_ret_jobject_var_$ = currentFrame._5;
            $_ret_var1_$ = currentFrame._8;
            $_ret_var_$ = currentFrame._11;
            spanArrayType = currentFrame._13;
            $_ret_var0_$ = currentFrame._15;
            // The catch flag is kept in the frame as a boolean and turned back into 0 or 1 here.
            $_catch_var0_$ = currentFrame._16 ? 1 : 0;
            $_panic_err$ = currentFrame._18;
            $_interim_err1_$ = currentFrame._19;
            $_interim_err_$ = currentFrame._22;
            errorMessage = currentFrame._23;
            $_interim_err2_$ = currentFrame._24;
            errorDetailMap = currentFrame._27;
            $_errDetail_var_$ = currentFrame._28;
            state = currentFrame.state;
        }
        // The cases have no breaks. A fresh call falls through from state 0 to the end, while a
        // resumed call enters at the saved state and repeats the call that yielded.
        body: while (true) {
            switch (state) {
                case 0:
                case 1:
                    // State is set before each call that can yield, so a saved frame records which
                    // step to redo.
                    state = 1;
                    $_param_java_lang_string_var0_$ = ballerina_values_to_Java.fromString(strand, serviceName, true);
                    if (strand.isYielded()) {
                        break body;
                    }
                case 2:
                    state = 2;
                    // When this yields, the callee has already pushed its own frame, and this
                    // method's frame goes above it.
                    $_ret_jobject_var_$ = externGetFinishedSpans(strand, $_param_java_lang_string_var0_$, true);
                    if (strand.isYielded()) {
                        break body;
                    }
                    $_ret_var_$ = $_ret_jobject_var_$;
                    // The array type has length -1, meaning no fixed size, and uses the shared
                    // Span record type as its element type.
                    spanArrayType = new TypedescValueImpl(new BArrayType($_init.$type$Span, -1, false), new MapValue[0]);
                case 3:
                    state = 3;
                    // cloneWithType reports a failed conversion by returning a BError, not by
                    // throwing, hence the instanceof test that follows.
                    $_ret_var0_$ = value.cloneWithType(strand, $_ret_var_$, true, spanArrayType, true);
                    if (strand.isYielded()) {
                        break body;
                    }
                    $_ret_var1_$ = $_ret_var0_$;
                    // The flag is 1 only when the conversion produced an error. For example, a
                    // span missing traceId would leave the flag at 1.
                    $_catch_var0_$ = $_ret_var1_$ instanceof BError ? 1 : 0;
                case 4:
                    // State 4 is only reached by falling through. Success casts the cloned value
                    // to an array and returns it without touching the error steps.
                    if ($_catch_var0_$ <= 0) {
                        $_ret_io_ballerina_runtime_api_values_arrayvalue_var2_$ = (ArrayValue) $_ret_var1_$;
                        return $_ret_io_ballerina_runtime_api_values_arrayvalue_var2_$;
                    }
                    $_interim_err1_$ = $_string_constants.$bString0;
                    // This resets to the raw extern result so the message shows the json as
                    // received, not the failed clone.
                    $_ret_var_$ = $_ret_jobject_var_$;
                case 5:
                    state = 5;
                    $_interim_err_$ = value.toJsonString(strand, $_ret_var_$, true);
                    if (strand.isYielded()) {
                        break body;
                    }
                    // The message is the constant prefix followed by the JSON text of the raw
                    // result.
                    errorMessage = $_interim_err1_$.concat($_interim_err_$);
                    $_interim_err2_$ = (ErrorValue) $_ret_var1_$;
                    // The error detail is a fresh, empty map whose values are Cloneable.
                    errorDetailMap = new TypedescValueImpl(
                            new BMapType(ballerina.lang$0046value._0.$_init.$type$Cloneable, false), new MapValue[0])
                            .instantiate(strand, new BMapInitialValueEntry[0]);
                case 6:
                    state = 6;
                    // The detail map is made read-only before it is attached to the error.
                    $_errDetail_var_$ = value.cloneReadOnly(strand, errorDetailMap, true);
                    if (strand.isYielded()) {
                        break body;
                    }
                    // The conversion error becomes the cause of the panic, so its own message
                    // stays reachable from the thrown error.
                    $_panic_err$ = new ErrorValue(PredefinedTypes.TYPE_ERROR, errorMessage, $_interim_err2_$, $_errDetail_var_$);
                    throw $_panic_err$;
                case 7:
                    throw $_panic_err$;
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                    return $_ret_io_ballerina_runtime_api_values_arrayvalue_var2_$;
                default:
                    break body;
            }
        }

        // Save the locals so the strand can resume at the current state
        getFinishedSpansFrame currentFrame = new getFinishedSpansFrame();
        currentFrame._0 = $_ret_io_ballerina_runtime_api_values_arrayvalue_var2_$;
        currentFrame._1 = serviceName;
        currentFrame._syn0 = sync;
        currentFrame._2 = $_param_java_lang_string_var0_$;
        currentFrame._5 = $_ret_jobject_var_$;
        currentFrame._8 = $_ret_var1_$;
        currentFrame._11 = $_ret_var_$;
        currentFrame._13 = spanArrayType;
        currentFrame._15 = $_ret_var0_$;
        currentFrame._16 = $_catch_var0_$ != 0;
        currentFrame._18 = $_panic_err$;
        currentFrame._19 = $_interim_err1_$;
        currentFrame._22 = $_interim_err_$;
        currentFrame._23 = errorMessage;
        currentFrame._24 = $_interim_err2_$;
        currentFrame._27 = (MapValue) errorDetailMap;
        currentFrame._28 = (MapValue) $_errDetail_var_$;
        currentFrame.state = state;
        // The frame is stored at resumeIndex before the index is incremented, matching the
        // pre-decrement used on restore.
        strand.frames[strand.resumeIndex++] = currentFrame;
        return $_ret_io_ballerina_runtime_api_values_arrayvalue_var2_$;

    }

    /**
     * Unwraps the handle to a Java String, calls MockTracerUtils.getFinishedSpans and returns the
     * result cast to json. It uses the same frame save and restore scheme as getFinishedSpans.
     */
    public static Object externGetFinishedSpans(Strand strand, HandleValue serviceName, boolean sync) {

        if (strand.cancel) {
            throw ErrorUtils.createCancelledFutureError();
        }
        Object $_ret_var_$ = null;
        String $_param_jobject_var0_$ = null;
        Object $_ret_jobject_var_$ = null;
        int state = 0;
        // Restore the locals of a strand that yielded earlier
        if (strand.resumeIndex > 0) {
            externGetFinishedSpansFrame currentFrame = (externGetFinishedSpansFrame) strand.frames[--strand.resumeIndex];
            $_ret_var_$ = currentFrame._0;
            serviceName = currentFrame._1;
            sync = currentFrame._syn0;
            $_param_jobject_var0_$ = currentFrame.$_param_jobject_var0_$;
            $_ret_jobject_var_$ = currentFrame.$_ret_jobject_var_$;
            state = currentFrame.state;
        }
        body: while (true) {
            switch (state) {
                case 0:
                    try {
                        state = 0;
                        // If the handle holds a non-String, the ClassCastException is wrapped as
                        // an interop error. Ballerina errors pass through unchanged.
                        $_param_jobject_var0_$ = (String) serviceName.getValue();
                    } catch (ErrorValue e) {
                        throw e;
                    } catch (Throwable e) {
                        throw ErrorUtils.createInteropError(e);
                    }
                case 1:
                    try {
                        state = 1;
                        // When resumed after the extern call blocked, the result or panic is taken
                        // from the strand instead of calling the tracer again.
                        if (strand.isBlockedOnExtern()) {
                            strand.blockedOnExtern = false;
                            if (strand.panic != null) {
                                BError $_panic_err;
                                $_panic_err = strand.panic;
                                // The panic is cleared before rethrowing so that a later step does
                                // not see it a second time.
                                strand.panic = null;
                                throw $_panic_err;
                            }
                            $_ret_jobject_var_$ = strand.returnValue;
                        } else {
                            $_ret_jobject_var_$ = MockTracerUtils.getFinishedSpans($_param_jobject_var0_$);
                        }
                        if (strand.isYielded()) {
                            break body;
                        }
                        // A result that is not json makes the cast fail, and the error propagates
                        // through the catch blocks below.
                        $_ret_var_$ = TypeChecker.checkCast($_ret_jobject_var_$, PredefinedTypes.TYPE_JSON);
                    } catch (ErrorValue e) {
                        throw e;
                    } catch (Throwable e) {
                        throw ErrorUtils.createInteropError(e);
                    }
                case 2:
                case 3:
                    // Reached by falling through after a successful cast.
                    return $_ret_var_$;
                default:
                    break body;
            }
        }

        // Save the locals so the strand can resume at the current state
        externGetFinishedSpansFrame currentFrame = new externGetFinishedSpansFrame();
        currentFrame._0 = $_ret_var_$;
        currentFrame._1 = serviceName;
        currentFrame._syn0 = sync;
        currentFrame.$_param_jobject_var0_$ = $_param_jobject_var0_$;
        currentFrame.$_ret_jobject_var_$ = $_ret_jobject_var_$;
        currentFrame.state = state;
        strand.frames[strand.resumeIndex++] = currentFrame;
        return $_ret_var_$;

    }
}
