// Stand-in for the shrunk messaging plugin (only its type is used here).
package J6;

public class g {
}
