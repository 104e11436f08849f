package emmo.charge.base.view.swipelayout;

/**
 * Menu state of an EasySwipeMenuLayout.
 */
public enum State {
    LEFTOPEN, RIGHTOPEN, CLOSE
}
