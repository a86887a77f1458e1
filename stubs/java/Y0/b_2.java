/* Stand-in for IMA's VideoAdPlayerCallback under R8's renamed name Y0.b_2: the SDK's listener on the app's ad player; callers only keep and cast it. */
package Y0;

public interface b_2 {
}
