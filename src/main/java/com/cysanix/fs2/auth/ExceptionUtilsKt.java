/*
 * Turns Retrofit replies from the auth server into either a body or a typed FanScoreAuthException.
 * handleFanScoreServerResponse passes failed replies to toException, which reads the JSON error
 * body, lowercases error.code, and picks a mapper by HTTP status. Statuses 400, 401, 403 and 404
 * each have their own code table, while other statuses and unlisted codes give
 * GenericFanScoreAuthException. Any failure while reading or parsing the error body also ends in
 * GenericFanScoreAuthException, built from the HTTP status message. The mappers are plain lookups
 * with no shared state.
 */
package com.cysanix.fs2.auth;

import java.util.Locale;

import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Response;

public final class ExceptionUtilsKt {

    /**
     * Returns the body of a successful reply. When response.isSuccessful() is false, it throws the
     * FanScoreAuthException built by toException instead. A successful reply without a body throws
     * IllegalArgumentException.
     */
    public static final <T> T handleFanScoreServerResponse(Response<T> response) {
        try {
            // This is inside the try, so a null response's exception leaves through the same
            // sneakyThrow path as every other failure.
            Intrinsics.checkNotNullParameter(response, "<this>");
            if (!response.isSuccessful()) {
                // The exception toException builds is thrown here, so a non-2xx reply never
                // returns a value.
                throw toException(response);
            }
            T body = response.body();
            // A 2xx reply with no content, such as a 204, gives a null body; it is rejected rather
            // than returned.
            if (body == null) {
                throw new IllegalArgumentException("Response body will always be present for successful calls"
                        .toString());
            }
            return body;
        } catch (Throwable thrown) {
            // sneakyThrow throws on its own; its RuntimeException return type only lets this line
            // compile as a throw, so the caught throwable reaches the caller unchanged and
            // unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Maps a lowercased error code from a 400 reply to its exception; codes not in the table fall
     * back to GenericFanScoreAuthException, and every branch keeps the server message.
     */
    private static final FanScoreAuthException handleHttpBadRequest(String errorCode, String errorMessage) {
        switch (errorCode) {
            case "access_token_expired":
                return new ExpiredAccessTokenException(errorMessage);
            case "access_token_invalid":
                return new InvalidAccessTokenException(errorMessage);
            case "access_token_malformed":
                return new MalformedAccessTokenException(errorMessage);
            case "account_exists":
                return new AccountAlreadyExistsException(errorMessage);
            case "account_verified":
                return new AccountAlreadyVerifiedException(errorMessage);
            case "bad_credentials":
                return new BadCredentialsException(errorMessage);
            // client_id_required here and client_id_missing under 401 both map to
            // MissingClientIdException.
            case "client_id_required":
                return new MissingClientIdException(errorMessage);
            case "code_invalid":
                return new InvalidCodeException(errorMessage);
            case "code_required":
                return new MissingCodeException(errorMessage);
            case "device_id_missing":
                return new DeviceIdMissingException(errorMessage);
            case "email_invalid":
                return new InvalidEmailException(errorMessage);
            case "email_same":
                return new EmailSameException(errorMessage);
            case "email_used":
                return new EmailAlreadyUsedException(errorMessage);
            case "error_form":
                return new FormErrorException(errorMessage);
            case "error_json":
                return new JSONErrorException(errorMessage);
            case "error_validation":
                return new ValidationErrorException(errorMessage);
            case "grant_type_unsupported":
                return new UnsupportedGrantTypeException(errorMessage);
            case "invalid_authorization_code":
                return new InvalidAuthorizationCodeException(errorMessage);
            case "invalid_grant":
                return new InvalidGrantException(errorMessage);
            case "invalid_redirect_uri":
                return new InvalidRedirectException(errorMessage);
            case "invalid_request":
                return new InvalidRequestException(errorMessage);
            case "invalid_scope":
                return new InvalidScopeException(errorMessage);
            case "language_invalid":
                return new InvalidLanguageException(errorMessage);
            case "minor_account_verified":
                return new MinorAccountAlreadyVerifiedException(errorMessage);
            case "minor_age_invalid":
                return new MinorAccountInvalidAgeException(errorMessage);
            case "minor_username_invalid":
                return new MinorAccountInvalidUsernameException(errorMessage);
            case "password_invalid":
                return new InvalidPasswordException(errorMessage);
            case "refresh_token_expired":
                return new ExpiredRefreshTokenException(errorMessage);
            case "refresh_token_invalid":
                return new InvalidRefreshTokenException(errorMessage);
            case "refresh_token_malformed":
                return new MalformedRefreshTokenException(errorMessage);
            case "refresh_token_wrong_client":
                return new WrongClientForRefreshTokenException(errorMessage);
            case "unsupported_response_type":
                return new UnsupportedResponseTypeException(errorMessage);
            case "user_id_invalid":
                return new InvalidUserIdException(errorMessage);
            // Example: a 400 reply with code unknown_thing returns GenericFanScoreAuthException
            // carrying the server message.
            default:
                return new GenericFanScoreAuthException(errorMessage);
        }
    }

    /**
     * Maps codes from a 403 reply; the eight listed codes get their own types and any other code
     * becomes GenericFanScoreAuthException.
     */
    private static final FanScoreAuthException handleHttpForbidden(String errorCode, String errorMessage) {
        switch (errorCode) {
            case "max_minor_verification_email":
                return new MaxMinorVerificationEmailAttemptsException(errorMessage);
            case "minor_verify_email":
                return new MinorCannotVerifyEmailException(errorMessage);
            case "minor_change_email":
                return new MinorCannotChangeEmailException(errorMessage);
            case "max_verification_email":
                return new MaxVerificationEmailAttemptsException(errorMessage);
            case "minor_reset_password":
                return new MinorCannotResetPasswordException(errorMessage);
            case "account_not_minor":
                return new AccountNotMinorException(errorMessage);
            case "minor_change_password":
                return new MinorCannotChangePasswordException(errorMessage);
            case "max_reset_email":
                return new MaxResetPasswordAttemptsException(errorMessage);
            default:
                return new GenericFanScoreAuthException(errorMessage);
        }
    }

    /**
     * 404 replies have only two specific codes, user_not_found and client_not_found, checked in
     * that order; anything else is generic.
     */
    private static final FanScoreAuthException handleHttpNotFound(String errorCode, String errorMessage) {
        return Intrinsics.areEqual(errorCode, "user_not_found") ? new UserNotFoundException(errorMessage) : Intrinsics.areEqual(errorCode, "client_not_found") ? new ClientNotFoundException(errorMessage) : new GenericFanScoreAuthException(errorMessage);
    }

    /**
     * Maps codes from a 401 reply; unlisted codes become GenericFanScoreAuthException.
     */
    private static final FanScoreAuthException handleHttpUnauthorized(String errorCode, String errorMessage) {
        switch (errorCode) {
            case "account_locked":
                return new AccountLockedException(errorMessage);
            case "bad_client_credentials":
                return new BadClientCredentialsException(errorMessage);
            case "client_id_missing":
                return new MissingClientIdException(errorMessage);
            case "grant_type_missing":
                return new MissingGrantTypeException(errorMessage);
            case "grant_type_unauthorized":
                return new UnauthorizedGrantTypeException(errorMessage);
            case "invalid_client":
                return new InvalidClientException(errorMessage);
            case "invalid_origin":
                return new InvalidOriginException(errorMessage);
            case "password_incorrect":
                return new IncorrectPasswordException(errorMessage);
            default:
                return new GenericFanScoreAuthException(errorMessage);
        }
    }

    /**
     * Builds the exception for a failed reply without throwing it; expects an error body shaped
     * like {"error":{"code":...},"message":...}, with message at the top level rather than inside
     * error.
     */
    private static final <T> FanScoreAuthException toException(Response<T> response) {
        FanScoreAuthException genericFanScoreAuthException;
        try {
            int status = response.code();
            ResponseBody errorBody = response.errorBody();
            String body;
            if (errorBody == null) {
                body = null;
            } else {
                // ResponseBody.string() consumes the stream, so the text is read once here and is
                // not available to later readers.
                body = errorBody.string();
            }
            // A missing error body fails here, and the catch below turns that into a generic
            // exception.
            Intrinsics.checkNotNull(body);
            JSONObject jSONObject = new JSONObject(body);
            // getJSONObject and getString throw JSONException when a key is missing or the body is
            // not JSON; the catch below handles that too.
            String code = jSONObject.getJSONObject("error").getString("code");
            Intrinsics.checkNotNullExpressionValue(code, "error.getString(\"code\")");
            Locale ENGLISH = Locale.ENGLISH;
            Intrinsics.checkNotNullExpressionValue(ENGLISH, "ENGLISH");
            String lowerCase = code.toLowerCase(ENGLISH);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
            // Example: status 400 with code ACCOUNT_EXISTS goes to handleHttpBadRequest as
            // account_exists and returns AccountAlreadyExistsException with this message; status
            // 500 skips the code tables.
            String string = jSONObject.getString("message");
            // HTTP status: 400 bad request, 401 unauthorized, 403 forbidden, 404 not found.
            switch (status) {
                case 400:
                    Intrinsics.checkNotNullExpressionValue(string, "errorMessage");
                    genericFanScoreAuthException = handleHttpBadRequest(lowerCase, string);
                    break;
                case 401:
                    Intrinsics.checkNotNullExpressionValue(string, "errorMessage");
                    genericFanScoreAuthException = handleHttpUnauthorized(lowerCase, string);
                    break;
                case 403:
                    Intrinsics.checkNotNullExpressionValue(string, "errorMessage");
                    genericFanScoreAuthException = handleHttpForbidden(lowerCase, string);
                    break;
                case 404:
                    Intrinsics.checkNotNullExpressionValue(string, "errorMessage");
                    genericFanScoreAuthException = handleHttpNotFound(lowerCase, string);
                    break;
                default:
                    Intrinsics.checkNotNullExpressionValue(string, "errorMessage");
                    genericFanScoreAuthException = new GenericFanScoreAuthException(string);
                    break;
            }
            // The variable holds whichever subclass the switch chose, not only the generic type
            // its name suggests.
            return genericFanScoreAuthException;
        } catch (Throwable th) {
            // After wrapping the failure as a Result, the HTTP message from response.message() is
            // used, so the caller still gets a FanScoreAuthException.
            ResultKt.createFailure(th);
            // response.message() is the HTTP reason phrase, which can be empty, for instance over
            // HTTP/2.
            String message = response.message();
            Intrinsics.checkNotNullExpressionValue(message, "this.message()");
            return new GenericFanScoreAuthException(message);
        }
    }

    // Rethrows any throwable without declaring it, as the Kotlin source declares no checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
