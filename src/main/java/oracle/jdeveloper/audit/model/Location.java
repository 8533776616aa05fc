package oracle.jdeveloper.audit.model;

import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.javatools.util.NullArgumentException;

/**
 * A range within a {@link ModelAdapter}, given by an offset and a length.
 * A raw offset or length of {@link Integer#MAX_VALUE} stands for the initial model length.
 */
public abstract class Location implements Comparable<Location>, Located
 {
  private final ModelAdapter model;

  protected Location(ModelAdapter model)
   {
    if (model == null) throw new NullArgumentException("model null");
    this.model = model;
   }

  /* ========================================================================
     Located implementation
     ======================================================================== */

  @Override
  public final Location getLocation()
   {
    return this;
   }

  /* ========================================================================
     Location accessing
     ======================================================================== */

  /**
   * Returns true if the raw offset is zero and the raw length is {@link Integer#MAX_VALUE},
   * that is, the location covers the whole model.
   *
   * @return a boolean
   */
  public boolean isRoot()
   {
    // Checks the raw values: a location whose length merely equals the initial model length is not
    // root.
    return offset() == 0 && length() == Integer.MAX_VALUE;
   }

  /**
   * Returns the Workspace associated with the location.
   *
   * @return a Workspace object
   */
  public Workspace getWorkspace()
   {
    return this.model.getWorkspace();
   }

  /**
   * Returns the Project associated with the location.
   *
   * @return a Project object
   */
  public Project getProject()
   {
    return this.model.getProject();
   }

  /**
   * Returns the {@link ModelAdapter} associated with this location.
   *
   * @return The ModelAdapter
   */
   public ModelAdapter getModel()
   {
    return this.model;
   }

  /**
   * Returns the offset; if the raw offset is {@link Integer#MAX_VALUE}
   * the initial model length is returned.
   *
   * @return an int
   */
  public int getOffset()
   {
    int offset = offset();
    // The MAX_VALUE marker means "at the end", resolved against the model's initial length, not
    // its current length.
    if (offset == Integer.MAX_VALUE) offset = model.getInitialLength();
    return offset;
   }

  /**
   * Returns the length; if the raw length is {@link Integer#MAX_VALUE}
   * the initial model length is returned.
   *
   * @return an int
   */
  public int getLength()
   {
    int length = length();
    if (length == Integer.MAX_VALUE) length = model.getInitialLength();
    return length;
   }

  /**
   * Returns the end offset.
   *
   * @return an int, getOffset() + getLength()
   */
  public int getEndOffset()
   {
    // With both markers resolved, a root location ends at the initial model length; the sum can't
    // overflow since neither term stays MAX_VALUE.
    return getOffset() + getLength();
   }

  /**
   * Returns a zero length Location at the offset of this Location.
   *
   * @return a Location representing the beginning of this Location
   */
  public Location getBeginning()
   {
    return getModel().getLocation(getOffset(), 0);
   }

  /**
   * Returns a zero length Location at the end of this Location.
   *
   * @return a Location representing the end of this Location
   */
  public Location getEnd()
   {
    // The end location is built from resolved values, so it never carries the MAX_VALUE marker.
    return getModel().getLocation(getOffset() + getLength(), 0);
   }

  /* ========================================================================
     Location entailment
     ======================================================================== */

  /**
   * Returns the intersection of two Locations. Within the same model this is the overlapping
   * range, which may have zero length. If one model contains the other, the Location in the
   * contained model is returned.
   *
   * @param that the other Location
   * @return the intersection, or null if the locations do not intersect
   */
  public Location intersection(Location that)
   {
    ModelAdapter thisModel = model;
    ModelAdapter thatModel = that.getModel();
    if (thisModel.equals(thatModel))
     {
      // Example: [2,10) and [5,20) give begin 5, end 10, so a location of offset 5 and length 5.
      int begin = Math.max(getOffset(), that.getOffset());
      int end = Math.min(getEndOffset(), that.getEndOffset());
      // note, allows 0 length
      if (begin <= end) return model.getLocation(begin, end - begin);
     }
    else
     {
      // Across models the result is the whole location in the inner model, not a narrowed range.
      if (thisModel.contains(thatModel)) return that;
      if (thatModel.contains(thisModel)) return this;
     }

    return null;
   }

  /**
   * Determines if the specified Location lies within this Location. A root Location contains
   * every Location in its model; for different models the containment is decided by this
   * Location's model.
   *
   * @param that the other location
   * @return true if this location contains the other location
   */
  public boolean contains(Location that)
   {
    ModelAdapter thatModel = that.getModel();
    if (model.equals(thatModel))
     {
      // A root location skips the range test, so it covers ranges past the initial length too.
      if (!isRoot() && !ModelAdapter.contains(getOffset(), getLength(), that)) return false;
     }
    else
     {
      if (!model.contains(that)) return false;
     }

    return true;
   }

  /**
   * Compares two Locations for order.  Returns a negative int, zero, or a positive int
   * as this object is less than, equal to, or greater than the specified object.
   * Locations are ordered by model, then by offset, then by descending length.
   *
   * @param that the other Location
   * @return integer comparison result
   */
  @Override
  public int compareTo(Location that)
   {
    ModelAdapter thisModel = getModel();
    ModelAdapter thatModel = that.getModel();

    int comparison = thisModel.compareTo(thatModel);
    if (comparison == 0)
     {
      // Subtraction is safe here because resolved offsets are non-negative model positions.
      comparison = this.getOffset() - that.getOffset();
      if (comparison == 0)
       {
        // equal adjusted offsets: order by raw offsets
        int thisOffset = offset();
        int thatOffset = that.offset();
        // At equal resolved offsets, a raw MAX_VALUE (end marker) sorts after an explicit offset
        // of the same value.
        if (thisOffset == Integer.MAX_VALUE || thatOffset == Integer.MAX_VALUE)
          comparison = thisOffset - thatOffset;
        else
         {
          // longest match has precedence
          comparison = that.getLength() - this.getLength();
          if (comparison == 0)
           {
            // equal adjusted lengths: order by raw lengths
            int thisLength = length();
            int thatLength = that.length();
            // At equal resolved lengths, a raw MAX_VALUE length sorts before an explicit one.
            if (thisLength == Integer.MAX_VALUE || thatLength == Integer.MAX_VALUE)
              comparison = thatLength - thisLength;
           }
         }
       }
     }
    else if (comparison < 0)
     {
      // An end-marked location in a containing model sorts after everything in the contained
      // model, even though its model sorts earlier.
      if (offset() == Integer.MAX_VALUE && thisModel.contains(that))
        comparison = 1;
     }
    else
     {
      // Mirror of the case above, so the order stays antisymmetric.
      if (that.offset() == Integer.MAX_VALUE && thatModel.contains(this))
        comparison = -1;
     }

    return comparison;
   }

  /**
   * Determines if a given Location overlaps this Location. Within the same model the ranges
   * are compared; otherwise the Locations intersect if one model contains the other.
   *
   * @return true if the locations intersect, otherwise false.
   */
  public boolean intersects(Location that)
   {
    ModelAdapter thisModel = model;
    ModelAdapter thatModel = that.getModel();
    if (thisModel.equals(thatModel))
     {
      // Uses <=, so touching ranges such as [0,5) and [5,8) count as intersecting, matching
      // intersection's zero-length result.
      return Math.max(getOffset(), that.getOffset()) <= Math.min(getEndOffset(), that.getEndOffset());
     }
    else
     {
      if (thisModel.contains(thatModel)) return true;
      if (thatModel.contains(thisModel)) return true;
     }

    return false;
   }

  /* ========================================================================
     Object implementation
     ======================================================================== */

  /**
   * Determines whether a given object equals this Location. The objects are equal
   * if the model adapters and both raw offsets and lengths are equal.
   *
   * @param object the object to compare
   * @return true if their types and values match, otherwise false
   */
  @Override
  public boolean equals(Object object)
   {
    if (!(object instanceof Location)) return false;
    Location that = (Location) object;
    // Compares raw values, so an end-marked location is never equal to one holding the same
    // resolved numbers; this stays stable as the model changes.
    return  model .equals(that.model) &&
            offset()  == that.offset() &&
            length()  == that.length();
   }

    @Override
    public int hashCode()
     {
      int result = model.hashCode();
      result = 37 * result + offset();
      return 37 * result + length();
     }

  /**
   * Returns a string representation of this location indicating its model,
   * adjusted, and raw range (if different).
   *
   * @return a string representation of this object
   */
  @Override
  public String toString()
   {
    StringBuilder builder = new StringBuilder();
    final int offset = offset();
    final int length = length();

    // Root locations print as an empty bracket rather than a range.
    if (offset == 0 && length == Integer.MAX_VALUE)
     {
      builder.append(model);
      builder.append(" []");
     }
    else
     {
      builder.append(model);
      final int adjustedOffset = getOffset();
      final int adjustedLength = getLength();
      builder.append(" [");
      builder.append(adjustedOffset);
      builder.append(':');
      builder.append(adjustedOffset + adjustedLength);
      builder.append(')');
      // The raw range is printed only when it differs, which happens only when a MAX_VALUE marker
      // was resolved.
      if (offset != adjustedOffset || length != adjustedLength)
       {
        builder.append("[");
        builder.append(offset);
        builder.append(':');
        builder.append(offset + length);
        builder.append(")");
       }
     }

    return builder.toString();
   }

  /* ========================================================================
     Location abstracted state
     ======================================================================== */

  /**
   * Internal; returns the raw offset, with {@link Integer#MAX_VALUE} replaced by
   * the initial model length.
   *
   * @return the offset
   */
  int getInitialUnadjustedOffset()
   {
    // Unlike getOffset, which subclasses may adjust for edits, this resolves only the marker on
    // the raw value.
    int offset = offset();
    if (offset == Integer.MAX_VALUE) offset = model.getInitialLength();
    return offset;
   }

  /**
   * Internal; returns the raw length, with {@link Integer#MAX_VALUE} replaced by
   * the initial model length.
   *
   * @return the length
   */
  int getInitialUnadjustedLength()
   {
    int length = length();
    if (length == Integer.MAX_VALUE) length = model.getInitialLength();
    return length;
   }

  /**
    * Returns the raw location offset.
    *
    * @return location offset
    */
  abstract int offset();

  /**
   * Returns the raw location length.
   *
   * @return location length
   */
  abstract int length();
}
