/*
 * Reads one shape path from JSON into ShapeData: a start point, a closed flag and a list of cubic
 * segments. It reads the closed flag and three point lists (vertices, in tangents and out
 * tangents), scaled by the given factor, optionally inside a wrapping array. Each segment ends at
 * a vertex. Its control points are combined from the previous vertex and its out tangent, and from
 * the vertex and its in tangent. A closed path gets one more segment back to the first vertex.
 */
package shape;

import android.graphics.PointF;

import app.common.JsonReader;

import content.ShapeData;

import geometry.PointUtils;

import graphics.model.CubicSegment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PathParser implements ValueParser {
  public static final PathParser INSTANCE = new PathParser();
  public static final json.JsonReaderOptions KEYS = json.JsonReaderOptions.of("c", "v", "i", "o");

  @Override public Object parse(JsonReader reader, float scale) {
    // Token 1 opens an array around the shape object, token 2 closes it.
    if (reader.peek() == 1) {
      reader.beginArray();
    }

    boolean closed = false;
    List<PointF> pointsArray = null;
    List<PointF> inTangents = null;
    List<PointF> outTangents = null;

    reader.beginObject();
    while (reader.hasNext()) {
      // Each case matches the key at that position in KEYS; unknown keys have their name and value
      // skipped.
      switch (reader.selectName(KEYS)) {
        case 0:
          closed = reader.nextBoolean();
          break;
        case 1:
          pointsArray = Screen.readPoints(reader, scale);
          break;
        case 2:
          inTangents = Screen.readPoints(reader, scale);
          break;
        case 3:
          outTangents = Screen.readPoints(reader, scale);
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }
    reader.endObject();

    if (reader.peek() == 2) {
      reader.endArray();
    }
    // All three lists must appear, even if empty, or parsing fails.
    if (pointsArray == null || inTangents == null || outTangents == null) {
      throw new IllegalArgumentException("Shape data was missing information.");
    }

    // An empty vertex list yields an open path at a new PointF with no segments, even when c was
    // true.
    if (pointsArray.isEmpty()) {
      return new ShapeData(new PointF(), false, Collections.<CubicSegment>emptyList());
    }
    int length = pointsArray.size();
    PointF initialPoint = pointsArray.get(0);
    List<CubicSegment> points = new ArrayList<>(length);
    // For example, three vertices give segments from 0 to 1 and 1 to 2, plus 2 to 0 when closed.
    // The tangent lists must be at least as long as the vertex list, or get throws
    // IndexOutOfBoundsException.
    for (int i = 1; i < length; i++) {
      PointF vertex = pointsArray.get(i);
      PointF previousVertex = pointsArray.get(i - 1);

      PointF previousOutTangent = outTangents.get(i - 1);
      PointF currentInTangent = inTangents.get(i);

      PointF shapeCP1 = PointUtils.combine(previousVertex, previousOutTangent);
      PointF shapeCP2 = PointUtils.combine(vertex, currentInTangent);
      points.add(new CubicSegment(shapeCP1, shapeCP2, vertex));
    }
      if (closed) {
        // Draw the bezier curve from the last vertex to the first one.
        PointF vertex = pointsArray.get(0);
        PointF previousVertex = pointsArray.get(length - 1);

        PointF previousOutTangent = outTangents.get(length - 1);
        PointF currentInTangent = inTangents.get(0);

        PointF shapeCP1 = PointUtils.combine(previousVertex, previousOutTangent);
        PointF shapeCP2 = PointUtils.combine(vertex, currentInTangent);
        points.add(new CubicSegment(shapeCP1, shapeCP2, vertex));
      }

    return new ShapeData(initialPoint, closed, points);
  }
}
