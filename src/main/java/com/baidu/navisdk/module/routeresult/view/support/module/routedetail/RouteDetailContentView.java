/*
 * Shows one row of a route-detail list inside a recycler view cell. The layout is inflated in the
 * constructor, the child views are found when the cell is initialised, and each bind reads a route
 * step from the cell's original data. A branch value from that data picks a start row, an end row
 * or a middle row; these differ in icon, connector lines, divider and action text. The content
 * view's background switches between two drawables, and a tag string on that view records which
 * one is applied. cellInited must run before postBindView, because binding uses the views it
 * finds.
 */
package com.baidu.navisdk.module.routeresult.view.support.module.routedetail;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.entity.pb.Cars;
import com.baidu.navisdk.R;
import com.baidu.navisdk.ui.util.b;
import com.baidu.navisdk.ui.widget.recyclerview.structure.BaseCell;
import com.baidu.navisdk.ui.widget.recyclerview.structure.view.IRecyclerViewLifeCycle;

public class RouteDetailContentView extends RelativeLayout implements
        IRecyclerViewLifeCycle {

    /**
     * These references stay null until findViews runs from cellInited, and setData uses them
     * directly.
     */
    private TextView roadInfoText;
    private TextView actionText;
    private View connectLineUp;
    private View connectLineDown;
    private ImageView iconView;
    private View bottomDivider;
    private View contentView;

    public RouteDetailContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.inflateLayout();
    }

    public RouteDetailContentView(Context context, AttributeSet attrs,
                                  int defStyle) {
        super(context, attrs, defStyle);
        this.inflateLayout();
    }

    /**
     * Inflating with this as the parent adds the layout's views as children of this
     * RelativeLayout, so they exist before findViews looks them up.
     */
    private void inflateLayout() {
        View.inflate(getContext(),
                R.layout.nsdk_layout_route_result_detail_item, this);
    }

    /**
     * The cell becomes the click listener for the whole row; the view lookups follow so later
     * binds can reach the children.
     */
    @Override
    public void cellInited(BaseCell cell) {
        this.setOnClickListener(cell);
        findViews();
    }

    /**
     * 绑定视图id
     */
    private void findViews() {
        roadInfoText = (TextView) findViewById(R.id.tv_road_info);
        actionText = (TextView) findViewById(R.id.tv_action);
        iconView = (ImageView) findViewById(R.id.icon);
        connectLineUp = findViewById(R.id.connect_line_up);
        connectLineDown = findViewById(R.id.connect_line_down);
        bottomDivider = findViewById(R.id.bottom_divider);
        contentView = findViewById(R.id.route_result_content_view);
    }

    @Override
    public void postBindView(BaseCell cell) {
        // Only data that is an instance of a is bound; any other data leaves the row showing what
        // it last displayed.
        if (cell != null && cell.originalData instanceof a) {
            a data = (a) cell.originalData;
            setData(data);
        }
    }

    @Override
    public void postUnBindView(BaseCell cell) {
    }

    /**
     * 对数据进行展示
     */
    private void setData(@NonNull a data) {
         if (data.c() == null) {
             return;
         }
        Cars.Content.Steps step = null;
        com.baidu.navisdk.module.routeresultbase.logic.calcroute.model.a calcRoute = data.c();
        if (calcRoute != null) {
            step = calcRoute.a();
        }
        // Returning here keeps the previous content, which a recycled row may still show.
        if (step == null) {
            return;
        }
        // A value of 1 from data.a() gives the start row, 3 gives the end row, and any other value
        // gives a middle row built from the step's turn and instructions.
        if (data.a() == 1) {
            //第一条固定为起点
            bindStepText(roadInfoText, step);
            actionText.setText(R.string.nsdk_route_result_detail_start_point);
            //第一条没有上部连接线
            connectLineUp.setVisibility(View.INVISIBLE);
            connectLineDown.setVisibility(View.VISIBLE);
            iconView.setImageResource(R.drawable.nsdk_map_route_start);

            //未到终点之前正常显示
            bottomDivider.setVisibility(View.VISIBLE);
            // The center drawable is reapplied only when the tag says the down drawable is set;
            // the tag is then set to center either way.
            if (contentView.getTag() == "down") {
                contentView.setBackgroundDrawable(b.a(R.drawable.nsdk_route_result_center_background));
            }
            contentView.setTag("center");
        } else if (data.a() == 3) {
            //最后一条固定为终点
            bindStepText(roadInfoText, step);
            actionText.setText(R.string.nsdk_route_result_detail_end_point);
            //最后一条没有下部连接线
            connectLineUp.setVisibility(View.VISIBLE);
            connectLineDown.setVisibility(View.INVISIBLE);
            iconView.setImageResource(R.drawable.nsdk_map_route_end);

            bottomDivider.setVisibility(View.GONE);
            // Depending on the check on data.b(), the end row either restores the center
            // background or switches to the down background, each only when the tag shows the
            // other one.
            if (com.baidu.navisdk.module.routeresultbase.logic.support.utils.a.g(data.b())) {
                if (contentView.getTag() == "down") {
                    contentView.setBackgroundDrawable(b.a(R.drawable.nsdk_route_result_center_background));
                    contentView.setTag("center");
                }
            } else {
                if (contentView.getTag() != "down") {
                    contentView.setBackgroundDrawable(b.a(R.drawable.nsdk_route_result_down_background));
                    contentView.setTag("down");
                }
            }
        } else {
            int turnIndex = step.getTurn();
            // Turn values past the end of the icon table fall back to index 0; for example, a turn
            // of 40 with a 20-entry table shows the first icon.
            if (turnIndex >= com.baidu.navisdk.module.routeresultbase.framework.utils.a.a.length) {
                turnIndex = 0;
            }
            int turnIcon = com.baidu.navisdk.module.routeresultbase.framework.utils.a.a[turnIndex];
            iconView.setImageResource(turnIcon);
            //正常显示上下连接线
            connectLineUp.setVisibility(View.VISIBLE);
            connectLineDown.setVisibility(View.VISIBLE);
            //正常显示分割线
            bottomDivider.setVisibility(View.VISIBLE);

            //正常显示动作信息
            actionText.setVisibility(View.VISIBLE);

            String[] info = null;
            // Instructions such as "<b>Main St</b>,turn right" split into the road text "Main St"
            // (tags stripped) and the action text "turn right" (rendered as HTML). Without a
            // comma, the whole stripped instruction becomes the road text and the action text is
            // cleared.
            if (!TextUtils.isEmpty(step.getInstructions()) && step.getInstructions().contains(",")){
                info = step.getInstructions().split(",");
            }

            if (roadInfoText != null) {
                if (info != null && info.length > 0
                        && !TextUtils.isEmpty(info[0])) {
                    roadInfoText.setText(stripHtml(info[0]));
                } else {
                    roadInfoText.setText(
                            stripHtml(step.getInstructions()));
                }
            }
            //步行路段显示步行图标
            if (roadInfoText != null && roadInfoText.getText() != null) {
                // A road text containing the walking phrase replaces the turn icon with the walk
                // icon.
                if (roadInfoText.getText().toString().contains("步行前往")) {
                    iconView.setImageDrawable(b.a(R.drawable.nsdk_map_route_walk));
                }
            }
            if (actionText != null && info != null && info.length > 1 && !TextUtils.isEmpty(info[1])) {
                actionText.setText(Html.fromHtml(info[1]));
            } else if (actionText != null) {
                actionText.setText("");
            }
            if (contentView.getTag() == "down") {
                contentView.setBackgroundDrawable(b.a(R.drawable.nsdk_route_result_center_background));
            }
            contentView.setTag("center");
        }
    }

    /**
     * The road name is the text between the first '(' and the last ')'. For example, "Go (Park Rd)
     * now" gives start 4, end 11 and "Park Rd". With no ')', end is -1, the road stays empty and
     * the fixed placeholder text is shown.
     */
    private void bindStepText(TextView tv, Cars.Content.Steps step) {
        String instructions = step.getInstructions();
        String road = "";
        if (!TextUtils.isEmpty(instructions)) {
            int start = instructions.indexOf("(") + 1;
            int end = instructions.lastIndexOf(")");
            if (end >= start) {
                road = instructions.substring(start, end);
            }
        }
        if (!TextUtils.isEmpty(road)) {
            tv.setText(road);
        } else {
            tv.setText("地图上的点");
        }
    }

    private String stripHtml(String htmlText) {
        // Removes opening and closing tag shapes, so "<b>Main St</b>" becomes "Main St"; entities
        // such as &amp; are left as they are.
        return htmlText.replaceAll("</?[^>]+>", "");
    }
}
