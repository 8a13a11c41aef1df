// Stands in for the old support library's AppCompatActivity (com.android.support:appcompat-v7, not
// served): uCrop 2.2.0's UCropActivity extends it, so the Intent that starts the crop screen
// (UCrop.getIntent names that class) needs it to load. The crop screen itself does not run here.
package android.support.v7.app;

public class AppCompatActivity extends androidx.appcompat.app.AppCompatActivity {
}
