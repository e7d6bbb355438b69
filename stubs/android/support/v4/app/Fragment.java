package android.support.v4.app;

/**
 * Stand-in for the old support library's Fragment, which no registry here serves: android-crop
 * 1.0.1 names it in an overload of Crop.pickImage, and javac needs the type to choose among them.
 * Nothing creates one.
 */
public class Fragment {
}
