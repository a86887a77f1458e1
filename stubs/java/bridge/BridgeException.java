/* Stand-in for the bridge library's error type: carries one of the short error codes (bridge_input, bridge_contract). */
package bridge;

public class BridgeException extends RuntimeException {
    public BridgeException(String code) {
        super(code);
    }
}
