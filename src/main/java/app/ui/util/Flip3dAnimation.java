/*
 * A view animation that rotates about the Y axis around a given center while moving along the
 * camera's z axis. It builds each frame's matrix with one shared Camera.
 */
package app.ui.util;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class Flip3dAnimation extends Animation {
   public final float fromDegrees;
   public final float toDegrees;
   public final float centerX;
   public final float centerY;
   public final float depth;
   /**
    * One camera serves every frame; the save/restore pair stops its state from building up across
    * frames.
    */
   public Camera camera;

   public Flip3dAnimation(float fromDegrees, float toDegrees, float centerX, float centerY, float depth) {
      this.fromDegrees = fromDegrees;
      this.toDegrees = toDegrees;
      this.centerX = centerX;
      this.centerY = centerY;
      this.depth = depth;
      this.camera = new Camera();
   }

   @Override
   public void applyTransformation(float interpolatedTime, @NotNull Transformation t) {
      Intrinsics.checkParameterIsNotNull(t, "t");
      float from = this.fromDegrees;
      // Angle is linear in interpolated time: going from 0 to 180 degrees, time 0.5 gives 90.
      float delta = interpolatedTime * (this.toDegrees - this.fromDegrees);
      float degrees = from + delta;
      Matrix matrix = t.getMatrix();
      this.camera.save();
      // Depth scales with progress, so the view starts at z 0 and reaches the full depth at the
      // end.
      this.camera.translate(0.0F, 0.0F, this.depth * interpolatedTime);
      this.camera.rotateY(degrees);
      this.camera.getMatrix(matrix);
      this.camera.restore();
      // Moving the center to the origin before the camera transform and back after it makes the
      // rotation pivot on (centerX, centerY) rather than on the view's top-left corner.
      matrix.preTranslate(-this.centerX, -this.centerY);
      matrix.postTranslate(this.centerX, this.centerY);
   }
}
