// Stand-in for the Play services remote object wrapper.
package remote;

public class RemoteObject {
}
