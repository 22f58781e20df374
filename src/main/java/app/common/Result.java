/*
 * A two-case result type: ErrorResult holds a non-null message, and SuccessResult holds data that
 * may be null. Each case has Kotlin data-class style members: a getter, copy, copy$default,
 * component1, toString and value-based equals and hashCode over its single field.
 */
package app.common;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class Result<T> {

    public Result() {
    }

    public static final class ErrorResult<T> extends Result<T> {
        @NotNull
        public final String msg;

        public ErrorResult(@NotNull String msg) {
            super();
            // Throws when msg is null, so msg is never null and hashCode can dereference it
            // without a check.
            Intrinsics.checkNotNullParameter(msg, "msg");
            this.msg = msg;
        }

        @NotNull
        public final String getMsg() {
            return this.msg;
        }

        @NotNull
        public final Result.ErrorResult copy(@NotNull String msg) {
            Intrinsics.checkNotNullParameter(msg, "msg");
            return new Result.ErrorResult(msg);
        }

        // Kotlin default-argument helper for copy
        public static Result.ErrorResult copy$default(Result.ErrorResult result, String msg, int mask, Object marker) {
            // Bit 0 of mask set means msg was omitted, so the current value is kept; with mask 1
            // the copy reuses result.msg, and with mask 0 it uses the passed msg.
            if ((mask & 1) != 0) {
                msg = result.msg;
            }

            return result.copy(msg);
        }

        @NotNull
        public final String component1() {
            return this.msg;
        }

        @NotNull
        public String toString() {
            return "Error(msg=" + this.msg + ")";
        }

        public int hashCode() {
            // Equal messages give equal hash codes, which matches equals.
            return this.msg.hashCode();
        }

        public boolean equals(@Nullable Object other) {
            // The same instance is equal; another ErrorResult with an equal msg is also equal, and
            // anything else, including null, is not.
            if (this != other) {
                if (other instanceof Result.ErrorResult) {
                    Result.ErrorResult that = (Result.ErrorResult) other;
                    if (Intrinsics.areEqual(this.msg, that.msg)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }

    public static final class SuccessResult<T> extends Result<T> {
        /**
         * May be null: hashCode maps null to 0, and equals treats two null datas as equal through
         * Intrinsics.areEqual.
         */
        public final T data;

        public SuccessResult(T data) {
            super();
            this.data = data;
        }

        public final T getData() {
            return this.data;
        }

        @NotNull
        public final Result.SuccessResult<T> copy(T data) {
            return new Result.SuccessResult(data);
        }

        // Kotlin default-argument helper for copy
        public static Result.SuccessResult copy$default(Result.SuccessResult result, Object data, int mask, Object marker) {
            // The same mask rule as the error case: bit 0 set keeps result.data, otherwise the
            // passed data is used.
            if ((mask & 1) != 0) {
                data = result.data;
            }

            return result.copy(data);
        }

        public final T component1() {
            return this.data;
        }

        @NotNull
        public String toString() {
            // String concatenation prints null data as "null" instead of throwing.
            return "Success(data=" + this.data + ")";
        }

        public int hashCode() {
            Object value = this.data;
            return value != null ? value.hashCode() : 0;
        }

        public boolean equals(@Nullable Object other) {
            // Compares data only, so successes carrying equal data are equal whatever their
            // declared type argument.
            if (this != other) {
                if (other instanceof Result.SuccessResult) {
                    Result.SuccessResult that = (Result.SuccessResult) other;
                    if (Intrinsics.areEqual(this.data, that.data)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }
}
