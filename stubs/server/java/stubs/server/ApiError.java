package stubs.server;

/**
 * A business failure: answered as {"code": code, "message": message} with no data. The codes are
 * those that the app's BaseViewModel and MakeStatusHandler know, plus two for bad or unknown input.
 */
final class ApiError extends RuntimeException {
    static final String LOGIN = "200001";
    static final String MATERIAL_OFFLINE = "200303";
    static final String VIP_REQUIRED = "200304";
    static final String POINTS_SHORT = "200305";
    static final String FREE_USED_UP = "200306";
    static final String BAD_INPUT = "200400";
    static final String NOT_FOUND = "200404";

    final String code;

    ApiError(String code, String message) {
        super(message);
        this.code = code;
    }
}
