// Stand-in for ML Kit's Face: one face that a FaceDetector found (the app only counts them).
package com.google.mlkit.vision.face;

public final class Face {
    Face() {
    }
}
