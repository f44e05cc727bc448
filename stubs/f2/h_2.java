// Stand-in for Play Billing's SkuDetailsParams: the product type and ids to look up.
package f2;

import java.util.ArrayList;

public class h_2 {
    public String a;
    public ArrayList<String> b;
}
