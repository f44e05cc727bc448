// Stand-in for AppCompat's minified activity base used by the Java activities.
package f;

import androidx.appcompat.app.AppCompatActivity;

public class g_2 extends AppCompatActivity {
}
