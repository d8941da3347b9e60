package app.functions;

public interface MarkerSeven extends app.lambda.Function {
}
