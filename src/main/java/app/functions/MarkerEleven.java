package app.functions;

public interface MarkerEleven extends app.lambda.Function {
}
